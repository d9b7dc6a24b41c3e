// Stand-in for the loader's @Mod: marks a mod's main class; @Mod.EventBusSubscriber marks a class whose
// handlers go on the bus it names (the FORGE bus unless it says MOD).
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        String modid() default "";

        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE, MOD;

            private final EventBus bus = new EventBus();

            public EventBus bus() {
                return bus;
            }
        }
    }
}
