/*
 * Abstract layout helper base that adds public aspectRatio and spanSize fields.
 */
package layout;

public abstract class ExtendedLayoutParams extends LayoutParamsBase {
        public float aspectRatio;
        public int spanSize;
}
