package androidx.appcompat.app;

/** Stands in for AndroidX AppCompatActivity under its real name (the renamed b.b.k.m_2). */
public class AppCompatActivity extends b.b.k.m_2 {
}
