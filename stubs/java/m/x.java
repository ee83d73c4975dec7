package m;

// Stand-in for Retrofit's OptionalConverterFactory (renamed); converts nothing here.
public final class x extends j_2.a_2 {
    public static final x a = new x();
}
