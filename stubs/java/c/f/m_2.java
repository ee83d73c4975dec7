package c.f;

// Stand-in for Facebook's FacebookException (renamed); never raised here.
public class m_2 extends RuntimeException {
}
