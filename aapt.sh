#!/bin/bash
# Run by Maven before compiling: unpacks the AARs' classes into target/classes, then builds the
# resource table (target/plantcare.apk, which Robolectric loads) and every R class with Debian's aapt.
set -e
cd target
mkdir -p gen classes
for j in aar/*.jar; do unzip -qo $j -d classes; done
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d classes; fi
  if [ -d $d/res ]; then
    # aapt v1 knows neither <id name=...> nor android:lStar
    find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
  fi
done
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml $res --auto-add-overlay --extra-packages ${pkgs#:} \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F plantcare.apk
javac -nowarn -d classes $(find gen -name '*.java')
