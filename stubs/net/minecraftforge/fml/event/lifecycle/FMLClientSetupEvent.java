// Stand-in for the loader's FMLClientSetupEvent: the work handed to it runs at once, on the thread that posts it.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    /**
     * Returns nothing, unlike the loader's, which returns a CompletableFuture.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
