// Thin class: the obfuscated name of androidx.lifecycle.MutableLiveData. The project creates these
// with new t<>() and calls the short member names; each hands on to the real member.
package d2.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class t<T> extends MutableLiveData<T> {

    public t() {
        super();
    }

    public t(T value) {
        super(value);
    }

    /** setValue. Subclasses override m, so the real setValue (also reached from postValue) comes here. */
    public void m(T value) {
        super.setValue(value);
    }

    @Override
    public void setValue(T value) {
        m(value);
    }

    /** postValue */
    public void j(T value) {
        postValue(value);
    }

    /** getValue */
    public T d() {
        return getValue();
    }

    /** observe */
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** observeForever */
    public void g(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** hasActiveObservers */
    public boolean e() {
        return hasActiveObservers();
    }
}
