#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
# target/aars (classes into the class output; test-only ones into the test output) and compiles
# the app's resources and assets, with the libraries' resources, into target/resources.apk using
# Debian's aapt. The libraries' R classes go to target/generated-sources/r; the app keeps its own
# R.java, whose ids res/values/public.xml pins.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for f in $t/aars/main/*.aar $t/aars/test/*.aar; do
  n=$(basename "$f" .aar)
  [ -d $t/aar/$n ] && continue
  out=$t/classes
  [[ $f == $t/aars/test/* ]] && out=$t/test-classes
  unzip -qo "$f" -d $t/aar/$n
  for j in $t/aar/$n/classes.jar $t/aar/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  if [[ $out == $t/classes && -d $t/aar/$n/res ]]; then
    res+=(-S $t/aar/$n/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1)")
  fi
done
# aapt 1 reads neither <id name="x"/> nor the API 31 attribute android:lStar
find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
  -e '/<attr name="android:lStar"\s*\/>/d' {} +
aapt package -f -m --auto-add-overlay --non-constant-id \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -F $t/resources.apk -J $t/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
rm $t/generated-sources/r/com/LorroRio/SHv4_Calculator/R.java
