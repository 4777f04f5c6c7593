/*
 * Declares how Attributes values are described, hashed and matched.
 */
package asn1.attribute;

public interface ExtensionStrategy {
    public String describe(Attributes attribute);

    public int computeHash(Attributes attribute);

    public boolean matches(Attributes a, Attributes b);
}
