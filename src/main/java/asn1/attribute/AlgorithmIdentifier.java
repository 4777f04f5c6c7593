/*
 * Models an ASN.1 sequence holding an algorithm object identifier and optional parameters. It
 * decodes the value from a sequence and encodes it back as a DER sequence. getInstance returns an
 * existing AlgorithmIdentifier unchanged and throws on null. Any other input is parsed as a
 * sequence, so non-sequence input throws as well.
 */
package asn1.attribute;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class AlgorithmIdentifier
    extends ASN1Object
{
    public ASN1ObjectIdentifier algorithm;
    public ASN1Encodable parameters;


    public static AlgorithmIdentifier getInstance(Object o)
    {
        if (o instanceof AlgorithmIdentifier)
        {
            return (AlgorithmIdentifier)o;
        }
        else if (o == null)
        {
            throw new IllegalArgumentException("null value in getInstance()");
        }

        return new AlgorithmIdentifier(ASN1Sequence.getInstance(o));
    }

    public AlgorithmIdentifier(ASN1Sequence seq)
    {
        // Element 0 must be an ASN1ObjectIdentifier, or the cast throws ClassCastException.
        this.algorithm = (ASN1ObjectIdentifier) seq.getObjectAt(0);
        // Elements after the second are ignored, and a one-element sequence leaves parameters
        // null.
        this.parameters = seq.size() > 1 ? seq.getObjectAt(1) : null;
    }

    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(algorithm);
        // When parameters is null it is left out, so a one-element input encodes back to a
        // one-element sequence.
        if (parameters != null)
        {
            v.add(parameters);
        }

        return new DERSequence(v);
    }


    public ASN1ObjectIdentifier getAlgorithm()
    {
        return algorithm;
    }

    public ASN1Encodable getParameters()
    {
        return parameters;
    }
}
