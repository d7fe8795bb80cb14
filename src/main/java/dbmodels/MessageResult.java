package dbmodels;

/**
 * The server's answer to /message/send_text, send_photo, send_voice and send_location: the stored
 * message (as models.Message reads it) that BaseChatActivity copies into its local DBMessage.
 */
public class MessageResult extends models.Message {
}
