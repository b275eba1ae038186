/*
 * Enumerates eighteen event kinds, from view and language changes to game starts, ads and URL
 * opening; the constants carry no data beyond identity.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import kotlin.Metadata;

@Metadata
public enum JsEvent {
    CHANGE_VIEW,
    CHANGE_LANGUAGE,
    REFRESH,
    START_GAME,
    PEI,
    GIVE_LIKE,
    CONTACT,
    REPORT_TO_THIRD,
    OPEN_URL,
    SWITCH_ACCOUNT,
    USER_CENTER,
    START_TS_GAME,
    SEND_LOG,
    START_GAME_CHECK_VER,
    LOAD_JSON,
    LABEL_COPY,
    SHOW_AD,
    PEI_NATIVE;

    private JsEvent() {
    }
}
