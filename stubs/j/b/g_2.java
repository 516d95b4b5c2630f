// Stand-in for the NetEase NRTC SDK's bundled JSON exception (not served; names as RtcSignalling
// calls them).
package j.b;

public class g_2 extends Exception {
    public g_2(Throwable cause) {
        super(cause);
    }
}
