/*
 * Wraps an ASN.1 set whose elements are read as AlgorithmIdentifier values, and uses the set
 * itself as the encoding. getInstance returns an existing instance as is and maps null to null.
 * Any other input is parsed as a set.
 */
package asn1.attribute;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;

public class AttributeValues
    extends ASN1Object
{
    public ASN1Set sequence;

    public static AttributeValues getInstance(Object obj)
    {
        if (obj instanceof AttributeValues)
        {
            return (AttributeValues)obj;
        }
        else if (obj != null)
        {
            return new AttributeValues(ASN1Set.getInstance(obj));
        }
        return null;
    }

    public AttributeValues(ASN1Set sequence)
    {
        this.sequence = sequence;
    }

    public ASN1Primitive toASN1Primitive()
    {
        return sequence;
    }

    public AlgorithmIdentifier getFirst()
    {
        // For an empty set this returns null instead of failing when it looks up element zero.
        if (sequence.size() == 0)
        {
            return null;
        }
        return AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
    }

    public AlgorithmIdentifier[] getAttributes()
    {
        // The array has the same length as the set, so an empty set gives an empty array. An
        // element that cannot be read as a sequence makes AlgorithmIdentifier.getInstance throw.
        AlgorithmIdentifier[] issuerArray = new AlgorithmIdentifier[sequence.size()];

        for (int i = 0; i != issuerArray.length; i++)
        {
            issuerArray[i] = AlgorithmIdentifier.getInstance(sequence.getObjectAt(i));
        }

        return issuerArray;
    }


    /**
     * @return true if this AttributeValues object contains more than one AlgorithmIdentifier
     */
    public boolean hasMultiple()
    {
        return sequence.size() > 1;
    }

    public int size()
    {
        return sequence.size();
    }
}
