package asn1.attribute;

import fr0.b0_2;
import fr0.g_2;
import fr0.h_2;
import fr0.s_2;
import fr0.u_2;
import fr0.v1_2;
import fr0.y_2;

public class AlgorithmIdentifier
    extends s_2
{
    public u_2 algorithm;
    public g_2 parameters;


    /**
     * An existing instance is returned as is. Unlike AttributeValues.getInstance, null throws
     * IllegalArgumentException instead of returning null.
     */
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

        return new AlgorithmIdentifier(b0_2.E(o));
    }

    public AlgorithmIdentifier(b0_2 seq)
    {
        // Element 0 must be a u_2, or the cast throws ClassCastException.
        this.algorithm = (u_2) seq.F(0);
        this.parameters = seq.F(1);
    }

    public y_2 i()
    {
        // Writes algorithm before parameters, the same order the constructor reads them.
        h_2 v = new h_2(2);

        v.a(algorithm);
        v.a(parameters);

        return new v1_2(v);
    }


    public u_2 getAlgorithm()
    {
        return algorithm;
    }

    public g_2 getParameters()
    {
        return parameters;
    }
}
