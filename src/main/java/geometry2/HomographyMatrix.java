/*
 * Builds 3x3 projective transforms between quadrilaterals. squareToQuad maps the unit square's
 * corners (0,0), (1,0), (1,1), (0,1) to four given points. multiply builds the source
 * square-to-quad map and takes its adjugate, which reverses it up to a scale. It then composes
 * that with the destination map, so points of the source quad land on the destination quad. Each
 * point maps as x' = m00*u + m10*v + m20, y' = m01*u + m11*v + m21, w = m02*u + m12*v + m22.
 */
package geometry2;

import androidx.compose.material3.m3_2;

/**
 * A 3x3 projective transform.
 */
public final class HomographyMatrix {

    public final float m00;
    public final float m01;
    public final float m02;

    public final float m10;
    public final float m11;
    public final float m12;

    public final float m20;
    public final float m21;
    public final float m22;

    /**
     * Each group of three arguments is one output row: the first group fills m00, m10, m20 (x),
     * the second m01, m11, m21 (y), and the third m02, m12, m22 (w).
     */
    public HomographyMatrix(float a00, float a10, float a20,
                            float a01, float a11, float a21,
                            float a02, float a12, float a22) {
        this.m00 = a00;
        this.m01 = a01;
        this.m02 = a02;

        this.m10 = a10;
        this.m11 = a11;
        this.m12 = a12;

        this.m20 = a20;
        this.m21 = a21;
        this.m22 = a22;
    }

    /**
     * Combines the adjoint of the source square-to-quad transform with the destination
     * square-to-quad transform, mapping the source quadrilateral onto the destination one.
     */
    public static HomographyMatrix multiply(
            float src_x0, float src_y0,
            float src_x1, float src_y1,
            float src_x2, float src_y2,
            float src_x3, float src_y3,
            float dst_x0, float dst_y0,
            float dst_x1, float dst_y1,
            float dst_x2, float dst_y2,
            float dst_x3, float dst_y3) {

        HomographyMatrix h = HomographyMatrix.squareToQuad(
                src_x0, src_y0, src_x1, src_y1, src_x2, src_y2, src_x3, src_y3
        );

        final float a00 = h.m00;
        final float a01 = h.m01;
        final float a02 = h.m02;

        final float a10 = h.m10;
        final float a11 = h.m11;
        final float a12 = h.m12;

        final float a20 = h.m20;
        final float a21 = h.m21;
        final float a22 = h.m22;

        // The 2x2 cofactors of h form its adjugate, the inverse times the determinant. The scale
        // can be dropped because a projective transform is unchanged by a nonzero factor.
        final float b00 = a11 * a22 - a12 * a21;
        final float b01 = a12 * a20 - a10 * a22;
        final float b02 = a10 * a21 - a11 * a20;

        final float b10 = a02 * a21 - a01 * a22;
        final float b11 = a22 * a00 - a02 * a20;
        final float b12 = a20 * a01 - a21 * a00;

        final float b20 = a01 * a12 - a02 * a11;
        final float b21 = a02 * a10 - a12 * a00;
        final float b22 = a00 * a11 - a01 * a10;

        h = HomographyMatrix.squareToQuad(
                dst_x0, dst_y0, dst_x1, dst_y1, dst_x2, dst_y2, dst_x3, dst_y3
        );

        final float c00 = h.m00;
        final float c01 = h.m01;
        final float c02 = h.m02;

        final float c10 = h.m10;
        final float c11 = h.m11;
        final float c12 = h.m12;

        final float c20 = h.m20;
        final float c21 = h.m21;
        final float c22 = h.m22;

        // Returns the product of the destination map and the adjugate, in the same row-group
        // argument order.
        return new HomographyMatrix(
                c00 * b00 + c10 * b10 + c20 * b20,
                c00 * b01 + c10 * b11 + c20 * b21,
                c00 * b02 + c10 * b12 + c20 * b22,

                c01 * b00 + c11 * b10 + c21 * b20,
                c01 * b01 + c11 * b11 + c21 * b21,
                c01 * b02 + c11 * b12 + c21 * b22,

                c02 * b00 + c12 * b10 + c22 * b20,
                c02 * b01 + c12 * b11 + c22 * b21,
                c02 * b02 + c12 * b12 + c22 * b22
        );
    }

    public static HomographyMatrix squareToQuad(
            float x0,
            float y0,
            float x1,
            float y1,
            float x2,
            float y2,
            float x3,
            float y3) {

        // Both sums are zero exactly when x3 = x0 - x1 + x2 and the same holds for y, that is, the
        // quad is a parallelogram, so an affine map suffices.
        final float dx3 = x0 - x1 + x2 - x3;
        final float dy3 = y0 - y1 + y2 - y3;

        if ((dx3 == 0.0F) &&
                (dy3 == 0.0F)) {
            // Example: corners (0,0), (2,0), (2,2), (0,2) give m00 = 2, m11 = 2 and zero
            // translation, a plain scale by 2.
            return new HomographyMatrix(
                    x1 - x0, x2 - x1, x0,
                    y1 - y0, y2 - y1, y0,
                    0,       0,  1.0F);
        }

        final float dx1 = x1 - x2;
        final float dx2 = x3 - x2;

        final float dy1 = y1 - y2;
        final float dy2 = y3 - y2;

        final float den = dx1 * dy2 - dx2 * dy1;

        // gain and bias become the perspective terms m02 and m12; m3_2.a derives each from the
        // edge differences and den.
        final float gain = m3_2.a(dx2, dy3, dy2 * dx3, den);
        final float bias = m3_2.a(dx3, dy1, dx1 * dy3, den);

        // Each coefficient adds the perspective term to the affine edge, which keeps the corners
        // exact. For (u,v) = (1,0): x' = gain*x1 + x1 - x0 + x0 = x1*(gain+1) and w = gain + 1, so
        // x'/w = x1.
        return new HomographyMatrix(
                gain * x1 + (x1 - x0), bias * x3 + (x3 - x0), x0,
                gain * y1 + (y1 - y0), bias * y3 + (y3 - y0), y0,
                gain, bias, 1.0F);
    }
}
