/*
 * Offers one shared instance whose serializer() returns a KSerializer. That serializer is read
 * from a lazily held value made by a factory lambda.
 */
package com.selrovan.account.settingspanel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.quabetro.spoonacular.detail.widgets.PreviewLambda;

import core.LazyFactory;
import core.LazyMode;
import core.LazyValue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class SettingsPanelSerializer {

    @NotNull
    public static final SettingsPanelSerializer INSTANCE = new SettingsPanelSerializer();

    public static final Object serializerLazy = LazyFactory.create(LazyMode.PUBLICATION, new PreviewLambda(18));

    @NotNull
    public final KSerializer serializer() {
        // The cast assumes the factory lambda produces a KSerializer; any other result fails here
        // with a ClassCastException.
        return (KSerializer) ((LazyValue) serializerLazy).getValue();
    }
}
