// Stand-in for the kotlin-reflect value cached per class key (what app.session.CryptoViewHelper.newInstance returns).
package app.descriptors;

public class ClassDescriptorHolder {
}
