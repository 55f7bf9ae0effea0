// What the data-binding compiler generates for the app (no annotation processing runs here):
// the mapper DataBindingUtil creates on first use. It hands every layout lookup to the app's
// own mapper, com.cydario.app.DataBinderMapperImpl (which adds the mappers it depends on),
// loaded by name the first time a layout is looked up.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.cydario.app");
    }
}
