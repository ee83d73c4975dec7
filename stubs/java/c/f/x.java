package c.f;

// Stand-in for Facebook's GraphResponse (renamed).
public class x {
}
