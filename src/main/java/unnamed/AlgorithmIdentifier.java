/*
 * Models an algorithm identifier as an object id plus optional parameters that converts to and
 * from a DER sequence. The getInstance overloads accept an existing instance, a tagged object or
 * anything Sequence.getInstance can read. The private constructor takes element 0 as the id and
 * element 1, if present, as the parameters. toASN1Primitive writes them back in that order.
 */
package unnamed;

public class AlgorithmIdentifier extends EncodableObject {
    public ObjectId algorithm;
    public Encodable parameters;

    public AlgorithmIdentifier(ObjectId objectId) {
        this.algorithm = objectId;
    }

    public static AlgorithmIdentifier getInstance(TaggedObject taggedObject, boolean explicit) {
        return getInstance(Sequence.getInstance(taggedObject, explicit));
    }

    /**
     * Returns the argument itself when it is already an AlgorithmIdentifier, and null for null
     * input.
     */
    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        if (obj != null) {
            return new AlgorithmIdentifier(Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public Primitive toASN1Primitive() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.algorithm);
        // Null parameters are left out, giving a one-element sequence, which the sequence
        // constructor also accepts.
        Encodable encodable = this.parameters;
        if (encodable != null) {
            vector.add(encodable);
        }
        return new DerSequence(vector);
    }

    public ObjectId getAlgorithm() {
        return this.algorithm;
    }

    public Encodable getParameters() {
        return this.parameters;
    }

    public AlgorithmIdentifier(ObjectId objectId, Encodable encodable) {
        this.algorithm = objectId;
        this.parameters = encodable;
    }

    private AlgorithmIdentifier(Sequence sequence) {
        // Only one- or two-element sequences are valid; an empty or three-element sequence throws.
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.algorithm = ObjectId.getInstance(sequence.getObjectAt(0));
        this.parameters = sequence.size() == 2 ? sequence.getObjectAt(1) : null;
    }
}
