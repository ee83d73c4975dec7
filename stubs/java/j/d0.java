package j;

// Stand-in for OkHttpClient (renamed); the calls use HttpURLConnection.
public class d0 {
}
