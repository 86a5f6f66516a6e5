/*
 * Lists the ways feedback can be delivered (action bar, chat, or not at all), each with a
 * translation key for its label.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.config;

import net.minecraft.network.chat.Component;

public enum NotificationType {
    ACTIONBAR("scaffoldmod.notification.actionbar"),
    CHAT("scaffoldmod.notification.chat"),
    NONE("scaffoldmod.notification.none");

    private final String titleKey;

    NotificationType(String titleKey) {
        this.titleKey = titleKey;
    }

    public Component getTitle() {
        return Component.translatable(titleKey);
    }
}
