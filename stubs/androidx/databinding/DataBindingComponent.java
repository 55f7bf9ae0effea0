// Stand-in for the interface that the data-binding compiler generates into every app that uses data
// binding (it is not part of databinding-runtime). The app's binding adapters are all static, so
// the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
