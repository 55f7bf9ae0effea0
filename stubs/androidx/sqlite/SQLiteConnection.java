// Stand-in for androidx.sqlite.SQLiteConnection (sqlite 2.5+), which this build doesn't have:
// room-rxjava2 2.8.5 names it in RxRoom overloads that javac reads while choosing an overload.
// Nothing uses it.
package androidx.sqlite;

public interface SQLiteConnection {
}
