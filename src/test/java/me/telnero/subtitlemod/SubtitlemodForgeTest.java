/*
 * Exercises the subtitle mod end to end against the stub game. The subtitle command is registered
 * once into a shared dispatcher. Before each test the config file is deleted and the mod is
 * rebuilt as a client, which the tests expect to write fresh defaults. Commands run through that
 * dispatcher with a level-2 source and two online players. Frames are drawn through
 * ForgeHost.drawHud, and assertions read SubtitleRender's static fields, BufferUploader's last
 * vertices and the text GuiGraphics collected; all of these outlive a single test.
 */
package me.telnero.subtitlemod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import commonnetwork.api.Network;
import commonnetwork.networking.data.PacketContext;
import commonnetwork.networking.data.Side;
import example.ForgeHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.telnero.subtitlemod.Client.SubtitleRender;
import me.telnero.subtitlemod.forge.SubtitlemodForge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SubtitlemodForgeTest {
    /**
     * This path is relative to the working directory and is the file the config serializer reads,
     * or writes when it is absent.
     */
    private static final Path CONFIG = Path.of("config", "subtitlemod.json");
    private static final List<ServerPlayer> ONLINE = List.of(new ServerPlayer("Steve"), new ServerPlayer("Alex"));
    private static final CommandSourceStack OPERATOR = new CommandSourceStack(2, ONLINE);
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    @BeforeAll
    static void registerCommands() throws Exception {
        new SubtitlemodForge();
        // The mod is built before the event is posted, so its command handler is already on the
        // bus when the dispatcher is handed out.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    @BeforeEach
    void startClientWithDefaults() throws Exception {
        Files.deleteIfExists(CONFIG);
        // The dist is set before the mod is built, because client setup, and with it the config
        // write, happens only on a client.
        FMLEnvironment.dist = FMLEnvironment.Dist.CLIENT;
        new SubtitlemodForge();
    }

    // Sets the subtitle as the packet handler does, then draws a HUD frame through the mixin.
    private static GuiGraphics frame(String message, int seconds) throws Exception {
        // The packet handler is called directly with the CLIENT side, which skips the network
        // encode and decode.
        SubtitlePacket.handle(new PacketContext<>(new SubtitlePacket(seconds, message), Side.CLIENT));
        // The last drawn vertices are cleared so that a frame drawing no box leaves them empty,
        // rather than holding an earlier frame's box.
        BufferUploader.lastDrawn = List.of();
        return ForgeHost.drawHud();
    }

    /**
     * Takes x, y pairs, one for each drawn line in order; the line count must be half the array
     * length, and positions are compared as exact floats.
     */
    private static void assertLines(GuiGraphics graphics, float... xy) {
        assertEquals(xy.length / 2, graphics.drawnText.size());
        for (int i = 0; i < xy.length / 2; i++) {
            assertEquals(xy[2 * i], graphics.drawnText.get(i).x());
            assertEquals(xy[2 * i + 1], graphics.drawnText.get(i).y());
        }
    }

    @Test
    void clientSetupWritesTheConfigOnlyOnAClient() throws Exception {
        // The @BeforeEach client setup has already written the defaults.
        assertTrue(Files.exists(CONFIG));
        Files.deleteIfExists(CONFIG);
        FMLEnvironment.dist = FMLEnvironment.Dist.DEDICATED_SERVER;
        new SubtitlemodForge();
        assertFalse(Files.exists(CONFIG));
    }

    @Test
    void sendsTheWholeMessageForTheGivenSeconds() throws Exception {
        // Five seconds is 5_000_000_000 ns, so the deadline must lie between now plus 5 s taken
        // before the command and now plus 5 s taken after it.
        long before = System.nanoTime() + 5_000_000_000L;
        assertEquals(1, dispatcher.execute("subtitle @a 5 Hello there;&cline two", OPERATOR));
        // The message is stored whole, with its ';' and '&c' still in it.
        assertEquals("Hello there;&cline two", SubtitleRender.currentMessage);
        assertTrue(SubtitleRender.endTime >= before && SubtitleRender.endTime <= System.nanoTime() + 5_000_000_000L);
    }

    @Test
    void rejectsZeroSecondsLowPermissionAndUnknownPlayers() {
        // Clearing the message lets the final check show that none of the three rejected commands
        // set one.
        SubtitleRender.currentMessage = "";
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("subtitle @a 0 Hi", OPERATOR));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("subtitle @a 5 Hi", new CommandSourceStack(0, ONLINE)));
        // Bob is not among the online players, so the selector fails.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("subtitle Bob 5 Hi", OPERATOR));
        assertEquals("", SubtitleRender.currentMessage);
    }

    @Test
    void packetKeepsNonAsciiTextAndOnlyActsOnTheClient() {
        Network.getNetworkHandler().sendToClient(new SubtitlePacket(3, "Grüße ✓ 字幕"), ONLINE.get(0));
        // A packet handled on the SERVER side must change nothing, so the message set by the line
        // above is kept.
        SubtitlePacket.handle(new PacketContext<>(new SubtitlePacket(9, "server"), Side.SERVER));
        assertEquals("Grüße ✓ 字幕", SubtitleRender.currentMessage);
    }

    @Test
    void drawsTheBoxAndCentredLinesAboveTheHotbar() throws Exception {
        // 6 px a character on a 427 x 240 screen: the box is 36 + 4 + 4 wide and 2 * 9 + 4 + 4 high.
        GuiGraphics graphics = frame("Hello;World!", 5);
        // 20 vertices in QUADS mode make five quads.
        assertEquals(20, BufferUploader.lastDrawn.size());
        assertArrayEquals(new float[] {191, 164, 235, 190}, BufferUploader.bounds());
        // The box is 191 to 235 because (427 - 44) / 2 = 191.5 truncates to 191. Its bottom is 240
        // - 50 = 190. "Hello" (30 px) is centred in 36 px: 191 + 4 + 3 = 198, and lines are 9
        // apart: 168, 177.
        assertLines(graphics, 198, 168, 195, 177);
        // Bold is 7 px a character: the box is 35 + 8 wide.
        assertLines(frame("&lHello", 5), 196, 177);
    }

    @Test
    void drawsNothingWhenEmptyOrExpired() throws Exception {
        assertLines(frame("", 5));
        // With 0 seconds the deadline has passed by the time the frame is drawn.
        assertLines(frame("Hi", 0));
        // No box is drawn either, since frame cleared the vertices and nothing replaced them.
        assertTrue(BufferUploader.lastDrawn.isEmpty());
    }

    @Test
    void editedConfigFileMovesAndShapesTheBox() throws Exception {
        // Fields missing from the JSON keep their declared defaults. Rebuilding the mod makes it
        // read the file again.
        Files.writeString(CONFIG, "{\"position\": \"TOP_RIGHT\", \"cornerCut\": 0, \"textCentered\": false}");
        new SubtitlemodForge();
        // The right edge is 427 - 50 = 377 and the box is 44 wide, so it starts at 333. Its top
        // sits at the outer padding of 50. Both uncentred lines start 4 px in, at 337.
        assertLines(frame("Hello;World!", 5), 337, 54, 337, 63);
        assertArrayEquals(new float[] {333, 50, 377, 76}, BufferUploader.bounds());
        // With no corner cut, a vertex stands on the top left corner itself.
        assertTrue(BufferUploader.lastDrawn.stream().anyMatch(v -> v[0] == 333 && v[1] == 50));
    }

    @Test
    void parsesAndStripsColourCodes() {
        // '&#rrggbb' sets a hex colour, '&c' is red and '&l' adds bold while keeping the colour.
        // '&r' resets to white. A lone '&' and an unknown code like '&z' stay as literal text.
        String text = "&#00ff00green &cred &lbold &rplain & &zx";
        StringBuilder parts = new StringBuilder();
        for (Component part : ((MutableComponent) SubtitleRender.parseColoredText(text)).siblings) {
            Style style = ((MutableComponent) part).style;
            parts.append(String.format("%s#%06x%s|", ((MutableComponent) part).text, style.color(), style.formats()));
        }
        assertEquals("green #00ff00[]|red #ff5555[]|bold #ff5555[BOLD]|plain #ffffff[]|&#ffffff[]| #ffffff[]|&#ffffff[]|zx#ffffff[]|",
                parts.toString());
        // Stripping drops only the codes that were recognised; the lone '&' and '&z' remain.
        assertEquals("green red bold plain & &zx", SubtitleRender.stripColors(text));
    }
}
