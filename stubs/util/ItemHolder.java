// Stand-in for ExoPlayer's FlagSet: the set of event flags an analytics Events value carries.
package util;

public class ItemHolder {
}
