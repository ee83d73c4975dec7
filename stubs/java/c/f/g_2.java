package c.f;

// Stand-in for Facebook's CallbackManager (renamed).
public interface g_2 {
}
