/*
 * Reads one JSON object from the context's reader into a DescribeNotificationConfigurationResult.
 * The "NotificationConfiguration" value goes to its own unmarshaller through the same context, so
 * that call must consume exactly that value. Other names are skipped, and endObject closes the
 * object that beginObject opened.
 */
package com.amazonaws.services.kinesisvideo.model.transform;

import com.amazonaws.services.kinesisvideo.model.DescribeNotificationConfigurationResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public class DescribeNotificationConfigurationResultJsonUnmarshaller
        implements
        Unmarshaller<DescribeNotificationConfigurationResult, JsonUnmarshallerContext> {

    public DescribeNotificationConfigurationResult unmarshall(JsonUnmarshallerContext context) throws Exception {
        DescribeNotificationConfigurationResult describeNotificationConfigurationResult = new DescribeNotificationConfigurationResult();

        AwsJsonReader reader = context.getReader();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();

            // The name match is exact and case-sensitive, so a field with other casing is skipped
            // and the configuration is left unset.
            if (name.equals("NotificationConfiguration")) {
                describeNotificationConfigurationResult.setNotificationConfiguration(NotificationConfigurationJsonUnmarshaller.getInstance().unmarshall(context));
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        return describeNotificationConfigurationResult;
    }

    private static DescribeNotificationConfigurationResultJsonUnmarshaller instance;

    public static DescribeNotificationConfigurationResultJsonUnmarshaller getInstance() {
        // The instance is created lazily and reused after that.
        if (instance == null)
            instance = new DescribeNotificationConfigurationResultJsonUnmarshaller();
        return instance;
    }
}
