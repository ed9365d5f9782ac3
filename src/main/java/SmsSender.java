import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsSender {
	public static boolean sendSms(String address, String message) {
      boolean result = true;
      MessageConnection connection;
      
		try {
         connection = (MessageConnection)Connector.open("sms://" + address);
         TextMessage msg = (TextMessage) connection.newMessage("text"); 
         msg.setPayloadText(message); 
         connection.send(msg);
         connection.close();
		} catch (SecurityException e) {
         result = false;
      } catch (Exception e) {
         result = false;
		}

      return result;
	}
}
