package asn1.attribute;

import fr0.c0_2;
import fr0.s_2;
import fr0.y_2;

public class AttributeValues
    extends s_2
{
    public c0_2 sequence;

    /**
     * Null input yields null rather than an exception; an existing instance is returned unchanged.
     */
    public static AttributeValues getInstance(Object obj)
    {
        if (obj instanceof AttributeValues)
        {
            return (AttributeValues)obj;
        }
        else if (obj != null)
        {
            return new AttributeValues(c0_2.D(obj));
        }
        return null;
    }

    public AttributeValues(c0_2 sequence)
    {
        this.sequence = sequence;
    }

    public y_2 i()
    {
        return sequence;
    }

    /**
     * Returns null for an empty sequence. A null element makes AlgorithmIdentifier.getInstance
     * throw.
     */
    public AlgorithmIdentifier getFirst()
    {
        if (sequence.size() == 0)
        {
            return null;
        }
        return AlgorithmIdentifier.getInstance(sequence.E(0));
    }

    /**
     * Converts every element again on each call and returns a new array; nothing is cached.
     */
    public AlgorithmIdentifier[] getAttributes()
    {
        AlgorithmIdentifier[] issuerArray = new AlgorithmIdentifier[sequence.size()];

        for (int i = 0; i != issuerArray.length; i++)
        {
            issuerArray[i] = AlgorithmIdentifier.getInstance(sequence.E(i));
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
