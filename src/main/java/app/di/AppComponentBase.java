package app.di;

// Marker type taken by the component constructors; it has no members.
public abstract class AppComponentBase {
}
