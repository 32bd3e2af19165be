// Stand-in for the chat client SDK's ChatManager, a sign-in service: it answers the signed-in user's id.
package cn.wildfirechat.remote;

public class ChatManager {
  private static final ChatManager INSTANCE = new ChatManager();
  private String userId;

  public static ChatManager Instance() {
    return INSTANCE;
  }

  public void signIn(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}
