package c.f;

// Stand-in for Facebook's HttpMethod (renamed).
public enum y {
    GET, POST, DELETE
}
