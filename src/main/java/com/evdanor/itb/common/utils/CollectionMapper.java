/*
 * A single Function whose behaviour is picked by mappingKind, which is fixed at construction. Each
 * kind casts the input to one expected type and returns a value taken from it. Kind 0 gives a
 * PriceVariant.Product's product id, and kinds 9 and 11 pass a LinkedHashMap or a TreeMap to
 * x2_2.copyOf or y3_2.copyOfSorted. The remaining kinds delegate to the type their case names.
 */
package com.evdanor.itb.common.utils;

import com.evdanor.itb.common.entities.PriceVariant;
import com.google.common.collect.a4_2;
import com.google.common.collect.a8;
import com.google.common.collect.l3_2;
import com.google.common.collect.m4_2;
import com.google.common.collect.q2_2;
import com.google.common.collect.r3_2;
import com.google.common.collect.s2_2;
import com.google.common.collect.s3_2;
import com.google.common.collect.s6_2;
import com.google.common.collect.t2_2;
import com.google.common.collect.u3_2;
import com.google.common.collect.v3;
import com.google.common.collect.w2_2;
import com.google.common.collect.x2_2;
import com.google.common.collect.y3_2;
import com.google.common.collect.z3_2;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

public final class CollectionMapper implements Function {
    @Override
    public final Object apply(Object i) {
        // An input that is not of the type its kind casts to throws ClassCastException. Example:
        // new CollectionMapper(0).apply(product) returns product.getProductId().
        switch (mappingKind) {
            case 0:
                PriceVariant.Product product = (PriceVariant.Product)i;
                return product.getProductId();
            case 1:
                m4_2 collection = (m4_2)i;
                return t2_2.copyOf(collection);
            case 2:
                return l3_2.copyFromEntries(((s6_2)i).entrySet());
            case 3:
                return v3.copyOf((a8)i);
            case 4:
                return ((w2_2)i).c();
            case 5:
                return ((r3_2)i).a();
            case 6:
                return ((a4_2)i).a0();
            case 7:
                return ((s2_2)i).e();
            case 8:
                return ((u3_2)i).e();
            case 9:
                return x2_2.copyOf((LinkedHashMap)i);
            case 10:
                return ((z3_2)i).c();
            case 11:
                return y3_2.copyOfSorted((TreeMap)i);
            case 12:
                return ((q2_2)i).X();
        }

        // Any kind without a case, including negative values and values above 12, falls through to
        // here and expects an s3_2 input.
        return ((s3_2)i).a0();
    }

    /**
     * Final and read on every apply call, so a given instance maps the same way every time.
     */
    public final int mappingKind;

    public CollectionMapper(int mappingKind) {
        super();
        this.mappingKind = mappingKind;
    }
}
