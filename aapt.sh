#!/bin/sh
# Unpacks the AndroidX AARs into the class folders, then makes R and the resource package with aapt.
set -e
t=target a=target/aar res= pkgs=
rm -rf $a
mkdir -p $a $t/classes $t/generated-sources/aapt $t/test-classes/com/android/tools
for f in $t/dependency/*/*.aar; do
  d=$a/$(basename $f .aar) c=$t/classes
  [ $(basename $(dirname $f)) = test ] && c=$t/test-classes
  unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $c; done
  [ -d $d/res ] || continue
  find $d/res -path '*values*' -name '*.xml' | xargs -r sed -i -E -e 's/(<attr +name="android:[^"]*") +format="[^"]*"/\1/g' \
    -e 's/<attr +format="[^"]*" +name="android:/<attr name="android:/g'
  res="$res -S $d/res" pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S src/test/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} \
  -J $t/generated-sources/aapt -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dorrenia.joyful\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
