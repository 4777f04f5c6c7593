package app.crypto.oid;

import asn1.ObjectIdentifier;

/**
 * Object identifiers under the 1.3.101 arc, one per curve.
 */
public interface CurveOids {

    public static final ObjectIdentifier ROOT_OID = new ObjectIdentifier("1.3.101");

    public static final ObjectIdentifier X25519_OID = ROOT_OID.branch("110").intern();

    public static final ObjectIdentifier X448_OID = ROOT_OID.branch("111").intern();

    public static final ObjectIdentifier ED25519_OID = ROOT_OID.branch("112").intern();

    public static final ObjectIdentifier ED448_OID = ROOT_OID.branch("113").intern();
}
