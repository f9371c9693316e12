// Stand-in for ExoPlayer's DrmInitData (DRM scheme data of a format).
package content;

public class ContentData {
}
