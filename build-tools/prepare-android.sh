#!/usr/bin/env bash
# Puts the AAR dependencies on the class path and generates R with Debian's aapt.
# Run by maven-antrun-plugin in generate-sources; arguments: <target dir> <project dir> <R packages, ':'-joined>.
set -eu
T=$1; P=$2; RPKGS=$3
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
unpack() { # $1 = folder of .aar files, $2 = classes folder
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/aar/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$a" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]; }
      done
      if [ -d "$d/res" ]; then # aapt v1 reads neither <id name=../> nor android:lStar, and links against API 29
        find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -r {} +
        grep -rl '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
        grep -rl 'android:lStar' "$d/res" | xargs -r sed -i '/android:lStar/d'
        grep -rl '<attr format="[^"]*" name="android:' "$d/res" | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
        python3 "$(dirname "$0")/inline-macros.py" "$d/res"
      fi
    fi
  done
}
# unzip keeps the jars' old file times: classes newer than this mark were compiled from the sources,
# and go, so that a file taken out of the build leaves no class behind
[ -f "$T/aar/.mark" ] || touch "$T/aar/.mark"
find "$T/classes" "$T/test-classes" -name '*.class' -newer "$T/aar/.mark" -delete
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"
RES=(); PKGS=$RPKGS; LIBS=()
for a in "$T"/aars/main/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$d/R.txt" ] && LIBS+=("$pkg" "$d/R.txt") && PKGS="$PKGS:$pkg"
done
[ -d "$P/src/main/assets" ] && RES+=(-A "$P/src/main/assets")
# aapt takes minutes: run it again only when the manifest, the resources or the packages change
STAMP=$( (echo "$PKGS"; find "$(dirname "$0")" "$P/src/main/AndroidManifest.xml" "$P/src/main/res" "$P/src/main/assets" -type f 2>/dev/null | sort | xargs cat) | md5sum)
if [ -f "$T/app-res.ap_" ] && [ "$(cat "$T/aapt.stamp" 2>/dev/null)" = "$STAMP" ]; then exit 0; fi
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$P/src/main/AndroidManifest.xml" \
  -S "$P/src/main/res" "${RES[@]}" --extra-packages "$RPKGS" -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/app-res.ap_"
python3 "$(dirname "$0")/library-r.py" "$T/R.txt" "$T/generated-sources/r" "${LIBS[@]}"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(readlink -f "$T/app-res.ap_")
android_merged_manifest=$(readlink -f "$P/src/main/AndroidManifest.xml")
android_custom_package=com.evdanor.itrackbitesplus
PROPS
echo "$STAMP" > "$T/aapt.stamp"
