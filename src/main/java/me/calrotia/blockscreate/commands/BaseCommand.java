/*
 * Registers the blockscreate command, gated by m_6761_(2), with export and hotreload subcommands.
 * Each takes one string argument named code and passes it, together with the source's server, to
 * BlocksCreate. Both handlers return 1 at once because the download runs asynchronously, so
 * success or failure appears only in the log.
 */
package me.calrotia.blockscreate.commands;

import com.mojang.brigadier.arguments.StringArgumentType;

import me.calrotia.blockscreate.BlocksCreate;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;

public final class BaseCommand {

    private BaseCommand() {}

    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("blockscreate")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("export")
                                .then(Commands.m_82129_("code", StringArgumentType.string())
                                        .executes(context -> {
                                            BlocksCreate.receiveExportBlocks(StringArgumentType.getString(context, "code"), context.getSource().m_81377_());
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("hotreload")
                                .then(Commands.m_82129_("code", StringArgumentType.string())
                                        .executes(context -> {
                                            BlocksCreate.receiveUpdateBlocks(StringArgumentType.getString(context, "code"), context.getSource().m_81377_());
                                            return 1;
                                        })))
        );
    }
}
