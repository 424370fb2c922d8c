// Stand-in of Forge's mark of a mod class and of its event subscribers.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();

        Dist value();

        Bus bus();

        /**
         * Only FORGE, where Forge also has the MOD bus.
         */
        enum Bus { FORGE }
    }
}
