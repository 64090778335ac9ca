/*
 * Turns a JSON response into a DescribeImageGenerationConfigurationResult by walking the top-level
 * object field by field with the reader shared through the context. Only
 * "ImageGenerationConfiguration" is read, and it is read by passing the same context to the nested
 * unmarshaller, which must leave the reader just after that value. Every other field is skipped.
 */
package com.amazonaws.services.kinesisvideo.model.transform;

import com.amazonaws.services.kinesisvideo.model.DescribeImageGenerationConfigurationResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public class DescribeImageGenerationConfigurationResultJsonUnmarshaller
        implements
        Unmarshaller<DescribeImageGenerationConfigurationResult, JsonUnmarshallerContext> {

    public DescribeImageGenerationConfigurationResult unmarshall(JsonUnmarshallerContext context) throws Exception {
        DescribeImageGenerationConfigurationResult describeImageGenerationConfigurationResult = new DescribeImageGenerationConfigurationResult();

        AwsJsonReader reader = context.getReader();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (name.equals("ImageGenerationConfiguration")) {
                describeImageGenerationConfigurationResult.setImageGenerationConfiguration(ImageGenerationConfigurationJsonUnmarshaller.getInstance().unmarshall(context));
            } else {
                // Skipping an unknown value moves the reader to the next name, so extra fields in
                // the response do not stop parsing.
                reader.skipValue();
            }
        }

        reader.endObject();
        return describeImageGenerationConfigurationResult;
    }

    private static DescribeImageGenerationConfigurationResultJsonUnmarshaller instance;

    public static DescribeImageGenerationConfigurationResultJsonUnmarshaller getInstance() {
        // The instance is created on the first call and returned on later ones.
        if (instance == null)
            instance = new DescribeImageGenerationConfigurationResultJsonUnmarshaller();
        return instance;
    }
}
