#!/bin/sh -e
a=target/aar
mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DincludeTypes=aar -Dmdep.stripVersion -DoutputDirectory=$a
for f in $a/*.aar; do unzip -qo $f -d ${f%.aar}; unzip -qo ${f%.aar}/classes.jar -x 'META-INF/*' -d target/classes; done
mkdir -p target/gen
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res -S $a/appcompat/res -S $a/core/res -S $a/coordinatorlayout/res --extra-packages androidx.appcompat:androidx.core:androidx.coordinatorlayout -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.apk
mvn test "$@"
