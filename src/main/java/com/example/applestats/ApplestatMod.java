package com.example.applestats;

import net.minecraftforge.fml.common.Mod;

/** Apple Stat 主模块. */
@Mod(ApplestatMod.MODID)
public class ApplestatMod {

    /**
     * Also used as the mod id for the event subscribers.
     */
    public static final String MODID = "applestats";
}
