package app.net.config;

/**
 * Toolbar options for UI.setToolBar and TFragment.setToolBar.
 */
public class ItemInfo {
    /** Title string resource. */
    public int marginLeft;
    public String title;
    public String subtitle;
    /** Logo drawable resource. */
    public int marginTop;
    /** Navigation icon; 0 takes the default back icon. */
    public int iconResId;
    /** Shows the navigation icon. */
    public boolean visible = true;
    /** Toolbar background colour resource. */
    public int paddingLeft;
    /** Title text colour resource. */
    public int paddingTop;
    public boolean mVisible = true;
}
