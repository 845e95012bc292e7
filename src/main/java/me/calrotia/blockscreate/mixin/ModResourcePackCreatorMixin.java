/*
 * Passes one extra entry, with id virtual_block_pack and title BlocksCreate Resource Pack, to the
 * consumer given to ModResourcePackCreator's method_14453, and a VirtualPack serves that entry's
 * contents.
 */
package me.calrotia.blockscreate.mixin;

import java.util.Optional;
import java.util.function.Consumer;

import me.calrotia.blockscreate.packs.VirtualPack;

import net.fabricmc.fabric.impl.resource.loader.ModResourcePackCreator;
import net.minecraft.class_2561;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_9224;
import net.minecraft.class_9225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModResourcePackCreator.class)
public class ModResourcePackCreatorMixin {
    @Inject(method = "method_14453", at = @At("HEAD"), cancellable = true)
    public void loadPacks(Consumer<class_3288> consumer, CallbackInfo callbackInfo) {
        // The injection is cancellable but never cancels, so the original method_14453 body still
        // runs after this entry is accepted.
        consumer.accept(class_3288.method_45275(new class_9224("virtual_block_pack", class_2561.method_43470("BlocksCreate Resource Pack"), class_5352.field_25348, Optional.empty()), new class_3288.class_7680() {
                    // One VirtualPack is created with the anonymous factory, and both factory
                    // methods below return this same instance rather than building a new one on
                    // each call.
                    private final VirtualPack virtualPack = new VirtualPack();

                    public class_3262 method_52424(class_9224 packLocationInfo) {
                        return this.virtualPack;
                    }

                    public class_3262 method_52425(class_9224 packLocationInfo, class_3288.class_7679 metadata) {
                        return this.virtualPack;
                    }
                }, class_3264.field_14188, new class_9225(true, class_3288.class_3289.field_14280, true)));
    }
}
