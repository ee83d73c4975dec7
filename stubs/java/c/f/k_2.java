package c.f;

// Stand-in for Facebook's FacebookCallback (renamed): success (a LoginResult), cancel, error.
public interface k_2 {
    void a(Object result);

    void a();

    void a(m_2 error);
}
