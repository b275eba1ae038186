/*
 * Six message kinds, each fixed to an integer code from 101 to 106 that getType returns.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import kotlin.Metadata;

@Metadata
public enum MessageType {
    CHECK_UPDATE(101),
    SDK_START_LOGIN(102),
    SERVER_MODE_1(103),
    SERVER_MODE_2(104),
    START_UNZIP_OBB_FILE(105),
    FINISH_UNZIP_OBB_FILE(106);

    private final int type;

    private MessageType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
