/*
 * Object identifier constants, each formed by appending one arc to ROOT_OID; for example,
 * branch("110") yields 1.3.101.110.
 */
package app.crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface CurveOids {

    public static final ASN1ObjectIdentifier ROOT_OID = new ASN1ObjectIdentifier("1.3.101");

    /**
     * intern() returns a pooled instance, so each constant can share one object with equal
     * identifiers interned elsewhere.
     */
    public static final ASN1ObjectIdentifier X25519_OID = ROOT_OID.branch("110").intern();

    public static final ASN1ObjectIdentifier X448_OID = ROOT_OID.branch("111").intern();

    public static final ASN1ObjectIdentifier ED25519_OID = ROOT_OID.branch("112").intern();

    public static final ASN1ObjectIdentifier ED448_OID = ROOT_OID.branch("113").intern();
}
