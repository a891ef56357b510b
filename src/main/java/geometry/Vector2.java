/*
 * Mutable float pair with value equality. equals uses Float.compare and agrees with hashCode (x
 * hash*31 + y hash), so changing x or y also changes the hash.
 */
package geometry;

public final class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Vector2)) return false;
        Vector2 vector = (Vector2)o;
        return Float.compare(x, ((Vector2) (vector)).x) == 0 && Float.compare(y, ((Vector2) (vector)).y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(y) + (Float.hashCode(x) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Vector(x=");
        sb.append(x);
        sb.append(", y=");
        sb.append(y);
        sb.append(')');
        return sb.toString();
    }
}
