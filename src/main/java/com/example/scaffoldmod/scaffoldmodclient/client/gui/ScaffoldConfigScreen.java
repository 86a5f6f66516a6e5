/*
 * Builds a tabbed settings screen that edits the shared ScaffoldConfig instance and writes each
 * change through ScaffoldConfig.save() as soon as a widget fires. init() removes every widget and
 * lays the screen out again from the current tab and the live config values. So any handler whose
 * change alters what should be shown (tab, mode, enabled state, reset) calls init() again rather
 * than patching widgets in place. extractRenderState draws the card, header and divider using the
 * same card geometry as init(), then lets Screen draw the widgets on top. onClose saves once more
 * and hands control back to the screen that opened this one.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.gui;

import com.example.scaffoldmod.scaffoldmodclient.client.config.HudPosition;
import com.example.scaffoldmod.scaffoldmodclient.client.config.NotificationType;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldConfig;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldMode;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public class ScaffoldConfigScreen extends Screen {
    /**
     * Screen that onClose returns to. The controls button passes this screen, not parent, as the
     * key-binds parent, so leaving that screen comes back here rather than skipping past it.
     */
    private final Screen parent;
    /**
     * Kept as a field so it survives the repeated init() calls made by the handlers. It is not
     * stored in the config, so a newly built screen always opens on GENERAL.
     */
    private Tab currentTab = Tab.GENERAL;

    public enum Tab {
        GENERAL("scaffoldmod.gui.tab.general"),
        SAFETY("scaffoldmod.gui.tab.safety"),
        VISUALS("scaffoldmod.gui.tab.visuals");

        /**
         * Translation key; getLabel builds a fresh translatable Component from it on every call.
         */
        private final String key;
        Tab(String key) { this.key = key; }
        public Component getLabel() { return Component.translatable(key); }
    }

    public ScaffoldConfigScreen(Screen parent) {
        super(Component.translatable("scaffoldmod.gui.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // init() is re-entered from button handlers, so the old widgets must be removed first.
        // Without this, each click would stack another full set of buttons over the previous one.
        clearWidgets();
        ScaffoldConfig config = ScaffoldConfig.getInstance();

        // These three card values are repeated in extractRenderState, and both copies must change
        // together or the widgets drift off the drawn panel. Example: width 854 gives cardX = 427
        // - 180 = 247.
        int cardW = 360;
        int cardX = this.width / 2 - cardW / 2;
        int cardY = 62;

        // Status pill (top right)
        Component statusPill = Component.translatable("scaffoldmod.gui.status.prefix")
                .append(config.enabled ? Component.translatable("scaffoldmod.gui.status.on") : Component.translatable("scaffoldmod.gui.status.off"));
        // The label reflects config.enabled as it was when init() ran. That is why the handler
        // calls init() after flipping and saving the flag: the pill is rebuilt with the new ON/OFF
        // text. The bounds keep its right edge 10 px from the screen edge.
        this.addRenderableWidget(Button.builder(statusPill, btn -> {
            config.enabled = !config.enabled;
            ScaffoldConfig.save();
            playFeedbackSound();
            init();
        }).bounds(this.width - 145, 10, 135, 20)
        .tooltip(Tooltip.create(Component.translatable("scaffoldmod.gui.status.tooltip")))
        .build());

        // Tab Navigation Bar
        Tab[] tabs = Tab.values();
        int tabW = 114;
        int tabGap = 6;
        // Width of the whole tab strip, used to centre it: 3 * 114 + 2 * 6 = 354.
        int totalTabsW = (tabs.length * tabW) + ((tabs.length - 1) * tabGap);
        int tabStartX = this.width / 2 - totalTabsW / 2;

        for (int i = 0; i < tabs.length; i++) {
            Tab tab = tabs[i];
            // Each tab starts one tab width plus one gap after the previous one. With width 854,
            // tabStartX = 427 - 177 = 250, so the tabs sit at x 250, 370 and 490.
            int tx = tabStartX + i * (tabW + tabGap);
            boolean isSelected = (currentTab == tab);
            // The style makes the selected tab bold aqua and the others gray. The colour is baked
            // into the label, so changing tabs needs init() to restyle them.
            Component label = isSelected
                    ? Component.empty().append(tab.getLabel()).withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)
                    : Component.empty().append(tab.getLabel()).withStyle(ChatFormatting.GRAY);
            
            // Switching tabs only changes currentTab. init() then rebuilds both the tab styles and
            // the content rows for the new tab.
            this.addRenderableWidget(Button.builder(label, btn -> {
                currentTab = tab;
                playFeedbackSound();
                init();
            }).bounds(tx, 38, tabW, 20).build());
        }

        // Content rows are inset 16 px on each side of the card and start 12 px below its top. A
        // 24 px step between 20 px tall widgets leaves a 4 px gap per row.
        int widgetX = cardX + 16;
        int widgetW = cardW - 32;
        int contentY = cardY + 12;
        int rowGap = 24;

        // Load Tab Widgets
        switch (currentTab) {
            // Exactly one helper runs, and each adds only its own rows. Widgets from other tabs
            // were already removed by clearWidgets, so they do not exist, rather than merely being
            // hidden.
            case GENERAL: initGeneralTab(config, widgetX, contentY, widgetW, rowGap); break;
            case SAFETY: initSafetyTab(config, widgetX, contentY, widgetW, rowGap); break;
            case VISUALS: initVisualsTab(config, widgetX, contentY, widgetW, rowGap); break;
        }

        // Footer Buttons
        int bottomY = this.height - 28;
        // Footer x positions: controls at cardX, reset 6 px after its 110 px width, and done
        // right-aligned to the card's edge. The minecraft null check guards the screen switch.
        this.addRenderableWidget(Button.builder(Component.translatable("scaffoldmod.gui.controls"), btn -> {
            if (this.minecraft != null) {
                this.minecraft.gui.setScreen(new KeyBindsScreen(this, this.minecraft.options));
            }
        }).bounds(cardX, bottomY, 110, 20)
        .tooltip(Tooltip.create(Component.translatable("scaffoldmod.gui.controls.tooltip")))
        .build());

        // resetDefaults() saves the reset values at once, before init() rebuilds the widgets.
        this.addRenderableWidget(Button.builder(Component.translatable("scaffoldmod.gui.reset"), btn -> {
            config.resetDefaults();
            playFeedbackSound();
            init();
        }).bounds(cardX + 116, bottomY, 100, 20)
        .tooltip(Tooltip.create(Component.translatable("scaffoldmod.gui.reset.tooltip")))
        .build());

        // Done goes through onClose, so it takes the same save-and-return path used when the
        // screen is closed by other means.
        this.addRenderableWidget(Button.builder(Component.translatable("scaffoldmod.gui.done"), btn -> {
            onClose();
        }).bounds(cardX + cardW - 120, bottomY, 120, 20)
        .tooltip(Tooltip.create(Component.translatable("scaffoldmod.gui.done.tooltip")))
        .build());
    }

    /**
     * curY grows by gap after each row, so the optional expand row pushes later rows down. With
     * contentY 74, mode is at 74 and delay at 122 in EXPAND mode, or at 98 otherwise.
     */
    private void initGeneralTab(ScaffoldConfig config, int x, int y, int w, int gap) {
        int curY = y;

        // Mode Cycle Button
        this.addRenderableWidget(CycleButton.builder(ScaffoldMode::getTitle, config.mode)
                .withValues(ScaffoldMode.values())
                .withTooltip(mode -> Tooltip.create(mode.getDescription()))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.mode"), (btn, value) -> {
                    config.mode = value;
                    ScaffoldConfig.save();
                    init(); // Re-render to show/hide Expand Slider
                }));
        curY += gap;

        // Expand Distance Slider (only visible in EXPAND mode)
        if (config.mode == ScaffoldMode.EXPAND) {
            // The slider is given the range 1 to 3 and the current expandDistance. Its callback
            // stores and saves each new value without rebuilding the screen.
            this.addRenderableWidget(new IntegerSliderWidget(x, curY, w, 20,
                    Component.translatable("scaffoldmod.gui.expand"), Component.translatable("scaffoldmod.gui.expand.unit"), 1, 3, config.expandDistance, val -> {
                config.expandDistance = val;
                ScaffoldConfig.save();
            }));
            curY += gap;
        }

        // Placement Delay Slider
        this.addRenderableWidget(new IntegerSliderWidget(x, curY, w, 20,
                Component.translatable("scaffoldmod.gui.delay"), Component.translatable("scaffoldmod.gui.delay.unit"), 0, 5, config.placeDelayTicks, val -> {
            config.placeDelayTicks = val;
            ScaffoldConfig.save();
        }));
        curY += gap;

        // Tower Toggle
        this.addRenderableWidget(CycleButton.onOffBuilder(config.tower)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.tower.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.tower"), (btn, val) -> {
                    config.tower = val;
                    ScaffoldConfig.save();
                }));
        curY += gap;

        // Downwards Toggle
        this.addRenderableWidget(CycleButton.onOffBuilder(config.downwards)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.downwards.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.downwards"), (btn, val) -> {
                    config.downwards = val;
                    ScaffoldConfig.save();
                }));
    }

    /**
     * Rows here step by the fixed customGap of 22 instead of gap. Six 20 px rows then span 5 * 22
     * + 20 = 130 px instead of 140.
     */
    private void initSafetyTab(ScaffoldConfig config, int x, int y, int w, int gap) {
        int curY = y;
        // Only this tab uses the tighter step; the other two tabs step by the 24 passed in from
        // init().
        int customGap = 22;

        // Safe Walk
        this.addRenderableWidget(CycleButton.onOffBuilder(config.safeWalk)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.safewalk.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.safewalk"), (btn, val) -> {
                    config.safeWalk = val;
                    ScaffoldConfig.save();
                }));
        curY += customGap;

        // Auto Switch
        this.addRenderableWidget(CycleButton.onOffBuilder(config.autoSwitch)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.autoswitch.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.autoswitch"), (btn, val) -> {
                    config.autoSwitch = val;
                    ScaffoldConfig.save();
                }));
        curY += customGap;

        // Auto Refill
        this.addRenderableWidget(CycleButton.onOffBuilder(config.autoRefill)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.autorefill.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.autorefill"), (btn, val) -> {
                    config.autoRefill = val;
                    ScaffoldConfig.save();
                }));
        curY += customGap;

        // Remember Block
        this.addRenderableWidget(CycleButton.onOffBuilder(config.rememberLastBlock)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.remember_block.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.remember_block"), (btn, val) -> {
                    config.rememberLastBlock = val;
                    ScaffoldConfig.save();
                }));
        curY += customGap;

        // Swing Arm Animation
        this.addRenderableWidget(CycleButton.onOffBuilder(config.swingArm)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.swing.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.swing"), (btn, val) -> {
                    config.swingArm = val;
                    ScaffoldConfig.save();
                }));
        curY += customGap;

        // Only Sneaking
        this.addRenderableWidget(CycleButton.onOffBuilder(config.onlySneaking)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.only_sneaking.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.only_sneaking"), (btn, val) -> {
                    config.onlySneaking = val;
                    ScaffoldConfig.save();
                }));
    }

    /**
     * Five rows stepped by gap. None of these handlers calls init(), because no other row's
     * presence or position depends on their values.
     */
    private void initVisualsTab(ScaffoldConfig config, int x, int y, int w, int gap) {
        int curY = y;

        // HUD Master Toggle
        this.addRenderableWidget(CycleButton.onOffBuilder(config.hudEnabled)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.hud_enabled.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.hud_enabled"), (btn, val) -> {
                    config.hudEnabled = val;
                    ScaffoldConfig.save();
                }));
        curY += gap;

        // HUD position selector
        this.addRenderableWidget(CycleButton.builder(HudPosition::getTitle, config.hudPosition)
                .withValues(HudPosition.values())
                .withTooltip(pos -> Tooltip.create(Component.translatable("scaffoldmod.gui.hud_pos.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.hud_pos"), (btn, val) -> {
                    config.hudPosition = val;
                    ScaffoldConfig.save();
                }));
        curY += gap;

        // Notification type selector
        this.addRenderableWidget(CycleButton.builder(NotificationType::getTitle, config.notificationType)
                .withValues(NotificationType.values())
                .withTooltip(n -> Tooltip.create(Component.translatable("scaffoldmod.gui.notifications.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.notifications"), (btn, val) -> {
                    config.notificationType = val;
                    ScaffoldConfig.save();
                }));
        curY += gap;

        // Sound Feedback
        this.addRenderableWidget(CycleButton.onOffBuilder(config.soundFeedback)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.sound.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.sound"), (btn, val) -> {
                    // Because playFeedbackSound reads the config at click time, turning this off
                    // silences the next tab, status or reset click at once.
                    config.soundFeedback = val;
                    ScaffoldConfig.save();
                }));
        curY += gap;

        // Block Counter Overlay
        this.addRenderableWidget(CycleButton.onOffBuilder(config.showBlockCount)
                .withTooltip(val -> Tooltip.create(Component.translatable("scaffoldmod.gui.block_counter.tooltip")))
                .create(x, curY, w, 20, Component.translatable("scaffoldmod.gui.block_counter"), (btn, val) -> {
                    config.showBlockCount = val;
                    ScaffoldConfig.save();
                }));
    }

    /**
     * Plays the UI click at pitch 1.15, but only when feedback sound is on. It is called by the
     * status, tab and reset handlers, not by the individual setting widgets.
     */
    private void playFeedbackSound() {
        if (this.minecraft != null && ScaffoldConfig.getInstance().soundFeedback) {
            this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.15f));
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Semi-transparent dark background gradient
        graphics.fillGradient(0, 0, this.width, this.height, 0x880B0F19, 0xB00B0F19);

        // Must match init(). cardH makes the card end at 62 + height - 96 = height - 34, which is
        // 6 px above the footer buttons at height - 28.
        int cardW = 360;
        int cardX = this.width / 2 - cardW / 2;
        int cardY = 62;
        int cardH = this.height - 96;

        // Translucent panel background and accent border
        graphics.fill(cardX, cardY, cardX + cardW, cardY + cardH, 0xD00F172A);
        // Drawn after the fill so the border lies over the panel's edge pixels rather than under
        // them.
        graphics.outline(cardX, cardY, cardW, cardH, 0x5038BDF8);

        // Header
        graphics.centeredText(this.font, Component.translatable("scaffoldmod.gui.title"), this.width / 2, 12, 0xFF00E5FF);
        // Title and subtitle are centred at y 12 and 24, beside the status pill placed at y 10 on
        // the right.
        graphics.centeredText(this.font, Component.translatable("scaffoldmod.gui.subtitle"), this.width / 2, 24, 0xFF94A3B8);

        // Divider line
        graphics.fill(cardX, 60, cardX + cardW, 61, 0x4038BDF8);

        // Footer hint, under the footer buttons, which end at height - 8
        graphics.text(this.font, Component.translatable("scaffoldmod.gui.footer_hint"), cardX + 4, this.height - 8, 0xFF64748B);

        // Called last so the widgets draw over the gradient and panel. Calling it first would let
        // the fills cover the buttons.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        // Saves again even though each handler already saved, so closing always leaves the current
        // values written.
        ScaffoldConfig.save();
        // Returning to parent needs the client reference; if it is null, the screen stays open
        // after saving.
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(parent);
        }
    }
}
