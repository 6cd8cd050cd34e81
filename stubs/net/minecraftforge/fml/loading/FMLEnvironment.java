// Stand-in for Forge's environment; the host sets the physical side it runs on.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
    public enum Dist {
        CLIENT, DEDICATED_SERVER;

        public boolean isClient() {
            return this == CLIENT;
        }
    }

    /**
     * Writable with a server default; in Forge it is final and set by the loader.
     */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
