package c.f;

// Stand-in for Facebook's AccessToken (renamed): j is the user id; one current token, set by login and cleared by logout.
public class a_2 {

    private static a_2 current;
    public final String j;

    public a_2(String userId) {
        this.j = userId;
    }

    // getCurrentAccessToken
    public static a_2 g() {
        return current;
    }

    // setCurrentAccessToken
    public static void a(a_2 token) {
        current = token;
    }
}
