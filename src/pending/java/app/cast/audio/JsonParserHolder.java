package app.cast.audio;

import app.request.json.NanSafeDoubleAdapter;

import com.google.gson.internal.bind.TypeAdapters;

import java.util.List;

public class JsonParserHolder {
    public e2.f.e.l gson;

    /**
     * Builds one Gson parser per holder.
     */
    public JsonParserHolder() {
        e2.f.e.m builder = new e2.f.e.m();
        NanSafeDoubleAdapter nanSafeDoubleAdapter = new NanSafeDoubleAdapter();
        e2.f.d.z.i.i(true);
        List<e2.f.e.y> factories = builder.e;
        // Double values are read and written through the NaN-safe adapter
        e2.f.e.b0.a doubleType = new e2.f.e.b0.a<>(Double.class);
        e2.f.e.x<Class> classAdapter = TypeAdapters.a;
        // Must be added to the factory list before builder.a() produces the parser stored in gson.
        factories.add(TypeAdapters.newFactory(doubleType, nanSafeDoubleAdapter));
        builder.j = true;
        this.gson = builder.a();
    }
}
